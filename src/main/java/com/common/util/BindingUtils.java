/*
 * Class with no members or behavior.
 */
package com.common.util;

public class BindingUtils {
}
