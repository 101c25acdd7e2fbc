/*
 * Runs a demo inside one Spring context, which the try block closes on exit, using the mapper bean
 * for writes and key reads and the service bean for the name lookup.
 */
package boot.support.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

import boot.support.commons.exception.CustomException;

/**
 * 示例：为每个参数保存一个部门，打印所有部门、按第一个参数名称查询的结果，以及查询不存在主键时的异常信息
 */
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) throws Exception {
        try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, args)) {
            DepartmentMapper mapper = context.getBean(DepartmentMapper.class);
            for (int i = 0; i < args.length; i++) {
                // Keys follow argument positions from 1, so arguments Sales and Lab become
                // departments 1 and 2.
                mapper.insertPOSelective(new DepartmentPO(i + 1, args[i]));
            }
            System.out.println("All departments: " + mapper.getAll());
            if (args.length > 0) {
                System.out.println("Found by name " + args[0] + ": "
                        + context.getBean(DepartmentService.class).findByName(args[0]));
            }
            try {
                // Key args.length + 1, 3 in that example, was not inserted by this run, so a
                // missing row reports the enum text followed by "Department 3".
                mapper.getAndCheckByPrimaryKey(args.length + 1, "Department " + (args.length + 1));
            } catch (CustomException e) {
                System.out.println("Missing key: " + e.getMessage());
            }
        }
    }
}
