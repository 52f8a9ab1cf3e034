package com.alvoza.promo;

import com.android.crosspromote.model.App;

import org.jsoup.nodes.Document;

/**
 * Reads one part of an app's store page into the app.
 */
public interface DocumentParser {
    void parse(Document document, App app) throws Exception;
}
