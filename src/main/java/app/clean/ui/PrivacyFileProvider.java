/*
 * Inherits all behaviour from FileProvider unchanged and declares no members.
 */
package app.clean.ui;

import androidx.core.content.FileProvider;

public class PrivacyFileProvider extends FileProvider {
}
