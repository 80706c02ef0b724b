/*
 * Holds a single mutable string field named data.
 */
package com.melriza.app.model.entity

data class Appdata(var data: String)
