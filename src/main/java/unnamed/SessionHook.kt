package unnamed

// Stand-in for the analytics SDK's per-module data handler (AppticsFeedbackModuleImpl.getDataHandler answers null: the
// feedback module has none); the tree calls no member on it, so it declares none.
interface SessionHook
