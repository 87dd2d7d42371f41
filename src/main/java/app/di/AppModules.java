/*
 * Builds one Koin module with eager creation off, fills it through AppModule, and exposes it as
 * module.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class AppModules {
   public static final Module module;

   static {
      AppModule definition = AppModule.INSTANCE;
      Module created = new Module(false);
      definition.invoke(created);
      module = created;
   }
}
