package app.ad;

import java.util.ArrayList;

import app.result.EmptyResult;

/**
 * A reply that carries a list page (the offer list of the earn page, request type 14).
 */
public class ListResponse<T> extends EmptyResult {
    public ArrayList<T> data;

    public ArrayList<T> getData() {
        return data;
    }
}
