package com.alvoza.promo;

import com.android.crosspromote.model.App;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads an app from its store page, found where the app list says.
 */
public class AppParser implements AppPipelineStep {
    private final DocumentParser[] parsers = {
            new TitleParser(), new NamePageParser(), new RatePageParser(),
            new AppInstallCountParser(), new AppIconDownloader()
    };

    @Override
    public App process(App app) throws Exception {
        Document document;
        try (InputStream page = new URL(app.getPageUrl()).openStream()) {
            document = Jsoup.parse(page, null, app.getPageUrl());
        }
        for (DocumentParser parser : parsers) {
            parser.parse(document, app);
        }
        app.setLoaded(true);
        return app;
    }
}
