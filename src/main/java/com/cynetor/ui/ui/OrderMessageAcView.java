/*
 * View contract for an order message screen, with no accessors for a presenter.
 */
package com.cynetor.ui.ui;

public interface OrderMessageAcView {
}
