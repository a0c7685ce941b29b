package com.sysaro.android.zxlib.base;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 实体｜基础父类
 */
@Keep
public abstract class BaseEntity implements Serializable {

}
