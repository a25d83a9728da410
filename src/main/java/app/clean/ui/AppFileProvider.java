/*
 * Subclasses the AndroidX FileProvider without adding any behavior, so the app has its own
 * provider class.
 */
package app.clean.ui;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {

}
