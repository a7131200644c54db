/*
 * Data class whose equals, hashCode and copy use all four values; type cannot be reassigned.
 */
package com.common.viewmodel.entities

data class ReportEntity(val type: Int, var value1: String, var value2: String, var value3: String)
