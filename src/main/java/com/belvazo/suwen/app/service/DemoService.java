package com.belvazo.suwen.app.service;

import com.jess.arms.base.BaseService;

/**
 * Overrides init() with an empty body, so this service adds nothing there.
 */
public class DemoService extends BaseService {

    @Override
    public void init() {
    }
}
