/*
 * Holds one download entry: its md5, title and url, as a JsonModel.
 */
package com.melriza.app.model.entity

import app.model.base.JsonModel

data class Download(var md5: String, var title: String, var url: String) : JsonModel()
