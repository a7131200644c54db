/*
 * Four constant strings, one for each navigation entry: integral, home, mall and mine.
 */
package com.common.nav

object NavConstant {

    const val NAV_INTEGRAL = "nav_integral"
    const val NAV_HOME = "nav_home"
    const val NAV_MALL = "nav_mall"
    const val NAV_MINE = "nav_mine"

}
