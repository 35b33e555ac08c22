package com.selmenex.annotation.http.httpCallback;

import java.util.List;

/**
 * A parsed response: getObject for an OBJECT (or STRING) result, getList for a LIST result.
 */
public interface IResponse<T> {

    T getObject();

    List<T> getList();
}
