package com.cashfree.pg.base;

/**
 * One action run with the data a task produced.
 */
public interface IAction {
    void onAction(Object data);
}
