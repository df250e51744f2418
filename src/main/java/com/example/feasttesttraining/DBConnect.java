package com.example.feasttesttraining;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the database file of the given name. On first use the file is copied from the asset of
 * the same name; later opens keep the copy, so stored scores survive.
 */
public class DBConnect {
	private SQLiteDatabase db;

	public DBConnect(Context context, String name) {
		File file = context.getDatabasePath(name);
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try {
				InputStream in = context.getAssets().open(name);
				OutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
				out.close();
				in.close();
			} catch (IOException e) {
				file.delete();
				throw new RuntimeException(e);
			}
		}
		db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	public Cursor execCursorQuery(String sql) {
		return db.rawQuery(sql, null);
	}

	public void execNonQuery(String sql) {
		db.execSQL(sql);
	}

	public void close() {
		db.close();
	}
}
