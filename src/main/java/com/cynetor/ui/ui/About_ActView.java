/*
 * View contract for the about screen, with no accessors for a presenter.
 */
package com.cynetor.ui.ui;

public interface About_ActView {
}
