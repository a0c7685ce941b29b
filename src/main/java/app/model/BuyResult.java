package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

/**
 * The answer to buying refresh packages. The caller only needs to know the purchase succeeded.
 */
public class BuyResult extends BaseEntity {
}
