// Stand-in for DoraemonKit's IKit (com.didichuxing.doraemonkit, not served): a tool of the debug
// panel. The app only names the type.
package com.didichuxing.doraemonkit.kit;

public interface IKit {
}
