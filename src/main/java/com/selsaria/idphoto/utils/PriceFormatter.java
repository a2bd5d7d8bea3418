/*
 * Formats prices with exactly two decimals, so 5 becomes 5.00.
 */
package com.selsaria.idphoto.utils;

import java.text.DecimalFormat;

/**
 * 价格显示格式：保留两位小数，如 9.9 显示为 "9.90"
 */
public class PriceFormatter {

    public static String format(double price) {
        return new DecimalFormat("0.00").format(price);
    }
}
