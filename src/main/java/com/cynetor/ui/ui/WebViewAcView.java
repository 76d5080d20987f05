/*
 * View contract for a web view screen, with no accessors for a presenter.
 */
package com.cynetor.ui.ui;

public interface WebViewAcView {
}
