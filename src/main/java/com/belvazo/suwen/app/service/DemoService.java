package com.belvazo.suwen.app.service;

import com.jess.arms.base.BaseService;

/**
 * Overrides b() with an empty body, so this service adds nothing there.
 */
public class DemoService extends BaseService {

    @Override
    public void b() {
    }
}
