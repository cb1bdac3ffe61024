package com.cashfree.pg.base;

/**
 * Describes an object in readable text, for logs.
 */
public interface IDescription {
    String getDescription();
}
