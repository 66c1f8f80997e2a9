// Stand-in for the MVPArms framework's model base, written from this app's calls.
package com.jess.arms.mvp;

import com.jess.arms.integration.RepositoryManager;

public class BaseModel implements IModel {
    /** The repository manager, which gives the Retrofit services. */
    protected RepositoryManager mRepositoryManager;

    public BaseModel(RepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
