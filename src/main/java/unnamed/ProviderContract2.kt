/*
 * Marker interface extending ARouter's IProvider, with no members of its own.
 */
package unnamed

import com.alibaba.android.arouter.facade.template.IProvider

interface ProviderContract2 :  IProvider
