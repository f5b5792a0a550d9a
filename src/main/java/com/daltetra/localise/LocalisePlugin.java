package com.daltetra.localise;

import org.gradle.api.Plugin;
import org.gradle.api.Project;

public class LocalisePlugin implements Plugin<Project> {
  /**
   * The extension has to be registered under "locoSettings" so build scripts can configure it
   * before the task runs.
   */
  @Override public void apply(Project project) {
    // Add the 'locoSettings' extension object
    project.getExtensions().create("locoSettings", LocalisePluginExtension.class);

    // Add a task that uses the configuration
    project.getTasks().create("localise", LocaliseTask.class);
  }
}
