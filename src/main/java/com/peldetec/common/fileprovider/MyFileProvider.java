/*
 * Subclasses FileProvider without adding anything, so it behaves exactly like the library class
 * under its own name.
 */
package com.peldetec.common.fileprovider;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
