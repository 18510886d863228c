package com.raldazo.schedulecalendar;

import com.google.gson.reflect.TypeToken;
import com.simplemobiletools.commons.models.contacts.PhoneNumberConverter;

import java.util.List;

/**
 * 电话号码转换器类型令牌
 **/
public final class PhoneNumberListTypeToken extends TypeToken<List<? extends PhoneNumberConverter>> {
}
