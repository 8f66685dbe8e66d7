/*
 * Holds one SQLite helper for template.db and writes users into its user table. The helper is
 * lateinit, so init must run before updateUser; App calls init at startup.
 */
package com.template.common.manager

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.template.common.data.db.User

object DBDataManager {

    private lateinit var helper: SQLiteOpenHelper

    fun init(context: Context) {
        helper = object : SQLiteOpenHelper(context, "template.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) =
                db.execSQL("CREATE TABLE user(id INTEGER PRIMARY KEY, phone, password, nickname, avatar, gender, signature)")

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            }
        }
    }

    /**
     * REPLACE overwrites any row with the same id. The values bind by position, so User's field
     * order must match the column order in onCreate.
     */
    fun updateUser(user: User) = helper.writableDatabase.execSQL("REPLACE INTO user VALUES(?, ?, ?, ?, ?, ?, ?)",
        arrayOf(user.id, user.phone, user.password, user.nickname, user.avatar, user.gender, user.signature))
}
