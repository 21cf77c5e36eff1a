/*
 * Stand-in for LitePal's LitePalSupport (not served by the registry): the base class only; the
 * articles are read through DatabaseHelper.
 */
package org.litepal.crud;

public class LitePalSupport {
}
