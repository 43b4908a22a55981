// Stand-in for DBFlow's BaseModel, written for this app. save() hands the model to the adapter
// registered for its class, which inserts or updates its row.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    @SuppressWarnings("unchecked")
    public void save() {
        ModelAdapter<BaseModel> adapter = (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
        adapter.save(this);
    }
}
