/*
 * Reuses the visibility picker to change the visibility of an existing dynamic. Submit sends the
 * chosen id to the server instead of only returning it.
 */
package com.velvifen.miyou.sessions.dynamic;

import com.velvifen.miyou.modules.dynamic.presenter.DynamicOperationPresenter;

public class ModifyPublishSettingActivity extends PublishSettingActivity {

    private int dynamicId = -1;

    @Override
    protected void initListener() {

        super.initListener();

        tvSubmit.setOnClickListener(v -> {

            // Replaces the parent's submit listener. The result is returned only after
            // ModifySettingCallback reports success.
            new DynamicOperationPresenter<>().setDynamicVisible(dynamicId, selectedId, new ModifySettingCallback(this));

        });
    }

    @Override
    protected void initView() {

        super.initView();

        // Stays -1 when the intent carries no "id" extra.
        dynamicId = getIntent().getIntExtra("id", dynamicId);

    }
}
