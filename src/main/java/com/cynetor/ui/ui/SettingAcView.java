/*
 * View contract for a settings screen, with no accessors for a presenter.
 */
package com.cynetor.ui.ui;

public interface SettingAcView {
}
