/*
 * Gson type token for parsing the evaluation reply as a CommentResultInfo.
 */
package com.selmenix.android_szhrrq.activity;

import com.google.gson.reflect.TypeToken;
import com.selmenix.android_szhrrq.domain.CommentResultInfo;

class CommentResultTypeToken extends TypeToken<CommentResultInfo>
{
}
