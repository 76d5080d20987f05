/*
 * View contract for an order detail screen, with no accessors for a presenter.
 */
package com.cynetor.ui.ui;

public interface OrderDetailAcView {
}
