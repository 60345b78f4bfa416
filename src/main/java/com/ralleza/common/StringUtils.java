package com.ralleza.common;

/**
 * Text checks of the hotel screens: the same checks as the movie library's StringUtils.
 */
public class StringUtils extends com.brarador.vexemphim.common.StringUtils {
}
