package com.raldazo.schedulecalendar;

/**
 * 结果侦听器
 **/
public interface ResultListener {
    /**
     * 当结果准备就绪时
     *
     * @param result 结果
     */
    void onResultReady(javax.inject.Provider result);
}
