package com.common.viewmodel.entities

/**
 * Code 0 hides the main tab bar, any other code shows it.
 */
class GoneEntity(var code: Int? = -1)
