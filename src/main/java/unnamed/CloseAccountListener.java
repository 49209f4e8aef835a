package unnamed;

public final class CloseAccountListener implements ResultListener {
    @Override
    public final void onResult(DeviceInfo value) {
        value.getClass();
        ComponentHost2 componentHost2 = AppContainer.host;
        AbstractStatementHolder abstractStatementHolder = AppContainer.listener;
        if (abstractStatementHolder != null) {
            abstractStatementHolder.deliverResult(value.payload);
        }
    }

    @Override
    public final void onFailure() {
        AbstractStatementHolder abstractStatementHolder = AppContainer.listener;
        if (abstractStatementHolder != null) {
            abstractStatementHolder.deliverError(new DeviceInfo(AccountErrorCode.close_account));
        }
    }
}
