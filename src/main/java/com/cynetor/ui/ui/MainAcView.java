/*
 * View contract for the main activity, with no accessors for a presenter.
 */
package com.cynetor.ui.ui;

public interface MainAcView {
}
