package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.CommentResultInfo;

class CommentResultTypeToken extends com.google.gson.reflect.TypeToken<CommentResultInfo>
{
}
