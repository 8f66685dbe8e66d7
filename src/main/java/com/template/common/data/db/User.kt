/*
 * One user record, with fields in the same order as the user table's columns.
 */
package com.template.common.data.db

data class User(var id: Long?, var phone: String, var password: String, var nickname: String, var avatar: String, var gender: Int, var signature: String)
