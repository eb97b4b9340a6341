/*
 * Single-method callback that hands one ecode string to its implementer.
 */
package com.garmelin;

public interface getDate {
    void get(String ecode);
}
