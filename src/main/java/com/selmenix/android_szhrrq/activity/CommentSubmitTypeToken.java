/*
 * Gson type token for parsing the evaluation-submit reply as a plain ResultInfo.
 */
package com.selmenix.android_szhrrq.activity;

import com.selmenix.android_szhrrq.domain.ResultInfo;

class CommentSubmitTypeToken extends com.google.gson.reflect.TypeToken<ResultInfo>
{
}
