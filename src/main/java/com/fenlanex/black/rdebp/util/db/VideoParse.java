package com.fenlanex.black.rdebp.util.db;

import java.io.Serializable;

/**
 * Serializable, so instances can travel in an Intent or Bundle extra.
 */
public class VideoParse implements Serializable {
}
