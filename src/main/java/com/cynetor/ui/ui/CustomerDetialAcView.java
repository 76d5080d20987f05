/*
 * View contract for a customer detail screen, with no accessors for a presenter.
 */
package com.cynetor.ui.ui;

public interface CustomerDetialAcView {
}
