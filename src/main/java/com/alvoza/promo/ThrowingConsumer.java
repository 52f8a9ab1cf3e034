package com.alvoza.promo;

public interface ThrowingConsumer {
    void accept(ResultData result) throws Exception;
}
