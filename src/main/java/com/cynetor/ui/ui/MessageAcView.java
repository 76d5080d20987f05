/*
 * View contract for a message screen, with no accessors for a presenter.
 */
package com.cynetor.ui.ui;

public interface MessageAcView {
}
