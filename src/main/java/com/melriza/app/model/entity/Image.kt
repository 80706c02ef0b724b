/*
 * Holds a single image url as a JsonModel.
 */
package com.melriza.app.model.entity

import app.model.base.JsonModel

data class Image(var url: String) : JsonModel()
