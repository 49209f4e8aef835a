/*
 * Implements ZDTrashProducerProvider by passing the caller's coroutine scope straight to
 * ZDTrashHostKt.createTrashProducer and returning its result. It keeps no state of its own.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import com.zoho.dashboards.zdapp.trash.ZDTrashHostKt;
import com.zoho.dashboards.zdfeature.home.trash.viewmodel.ZDTrashProducer;
import com.zoho.dashboards.zdfeature.home.trash.viewmodel.ZDTrashProducerProvider;

public final class TrashProducerProviderImpl implements ZDTrashProducerProvider {
  @Override
  public final ZDTrashProducer create(CoroutineScope scope) {
    return ZDTrashHostKt.createTrashProducer(scope);
  }
}
